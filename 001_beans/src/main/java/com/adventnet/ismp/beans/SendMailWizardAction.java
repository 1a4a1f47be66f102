/*
 * Posts the user's contact details as a form to a web endpoint. The bean setters store the raw
 * strings, and execute resolves each one through resolveString. execute stops with a logged error
 * when name, mail and phone all resolve empty. Otherwise it packs the five contact values into one
 * tagged message and posts it with the subject and nickname to internalUrl on the target in url.
 * Errors and responses with status 300 or above are logged rather than thrown, so the wizard
 * carries on either way.
 */
package com.adventnet.ismp.beans;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.NVPair;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

public class SendMailWizardAction extends WizardAction 
{
	private String name = "";
	private String mail = "";
	private String phone = "";
	private String company = "";
	private String country = "";
	private String subject = "";
	private String nickName = "";
	/**
	 * This value is passed to the HTTPConnection constructor as the target, and internalUrl is the
	 * path posted to on it.
	 */
	private String url = "mailform.example";
	private String internalUrl = "cgi-bin/mail";
	



	public void setName(String name)
	{
		this.name = name;
	}
	public String getName()
	{
		return this.name;
	}
	public void setMail(String mail)
	{
		this.mail = mail;
	}
	public String getMail()
	{
		return this.mail;
	}
	public void setPhone(String phone)
	{
		this.phone = phone;
	}
	public String getPhone()
	{
		return this.phone;
	}
	public void setCompany(String company)
	{
		this.company = company;
	}
	public String getCompany()
	{
		return this.company;
	}
	public void setCountry(String country)
	{
		this.country = country;
	}
	public String getCountry()
	{
		return this.country;
	}
	public void setSubject(String subject)
	{
		this.subject = subject;
	}
	public String getSubject()
	{
		return this.subject;
	}
	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}
	public String getNickName()
	{
		return this.nickName;
	}
	public void setUrl(String url)
	{
		this.url = url;
	}
	public String getUrl()
	{
		return this.url;
	}
	public void setInternalUrl(String internalUrl)
	{
		this.internalUrl = internalUrl;
	}
	public String getInternalUrl()
	{
		return this.internalUrl;
	}
	 private void checkProperty(String prop, String propName) throws Exception
 {
  if (prop.equals("") || prop.trim().length() == 0)
   throw new Exception(propName + " cannot be empty");
 }
	public void execute(WizardBeanEvent e)
	{
				try
				{
					String resolvedName = resolveString(name);
					String resolvedMail = resolveString(mail);
					String resolvedPhone = resolveString(phone);
					// The send is skipped only when all three fields are empty; any one of them
					// with a value lets it go ahead.
					if((resolvedName == null ||  resolvedName.length() == 0) && (resolvedMail == null || resolvedMail.length() == 0) && (resolvedPhone == null || resolvedPhone.length() == 0))
					{
					logEvent(this,"err","Mail Form name, mailID and phone all cannot be empty");
					return;
				}
					String resolvedCountry = resolveString(country);
					String resolvedCompany = resolveString(company);
					// For example, name "A", mail "a@x", phone "1", company "C" and country "IN"
					// give "(userName)A(emailID)a@x(tel)1(companyName)C(country)IN". The values
					// are joined unescaped, so a value containing a tag would blur the fields.
					String message = "(userName)"+resolvedName+"(emailID)"+resolvedMail+"(tel)"+resolvedPhone+"(companyName)"+resolvedCompany+"(country)"+resolvedCountry;
					
					String sub = resolveString(subject);
					String nick = resolveString(nickName);
					HTTPConnection con = new HTTPConnection(url);
					NVPair data[] = new NVPair[3];
					data[0] = new NVPair("subject",sub);
					data[1] = new NVPair("message",message);
					data[2] = new NVPair("nickname",nick);
					HTTPResponse res = con.Post(internalUrl,data);
					// Redirects in the 3xx range also count as failures here, and the response
					// body is logged as the error text.
					if(res.getStatusCode() >= 300) 
					logEvent(this,"err",res.getText());

					

				}
				catch(Exception ex)
				{
					logEvent(this,"err",ex);
				}

	}
}
